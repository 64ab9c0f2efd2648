/*
 * Runs customer-name searches as tasks and pushes the sorted results into a connected
 * CustomerNamesAdapter. A fragment calls connect and disconnect around its lifecycle, and find
 * does nothing while no adapter is connected. Otherwise find clears the TaskExecutor and queues a
 * GetFromControllerRunnable. That task queries names synchronously, posts a SearchQueryResult on
 * the EventBus, and then has the Dispatcher run UpdateAdapter on the main thread with the list
 * sorted by duplicationFinder.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.SearchQueryResult;
import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.tasks.SimpleTask;
import com.velronor.merchant.shared.tasks.TaskExecutor;
import com.velronor.merchant.shared.utils.Dispatcher;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RedeemByNameAdapterHandler {

    private final EventBus eventBus;
    private final Dispatcher dispatcher;
    private final CustomerNamesDuplicationFinder duplicationFinder;
    private final ParallelizedNameQueries queries;
    /**
     * Not final: null means disconnected, and it can change between queuing a search and applying
     * its result.
     */
    private CustomerNamesAdapter adapter;
    private final TaskExecutor taskExecutor;

    public RedeemByNameAdapterHandler(EventBus eventBus, Dispatcher dispatcher,
                                      CustomerNamesDuplicationFinder duplicationFinder, ParallelizedNameQueries queries,
                                      TaskExecutor taskExecutor) {
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.duplicationFinder = duplicationFinder;
        this.queries = queries;
        this.taskExecutor = taskExecutor;
    }

    public void disconnect() {
        adapter = null;
    }

    public void connect(CustomerNamesAdapter adapter) {
        this.adapter = adapter;
    }

    public void find(CharSequence query) {
        if (isDisconnected()) {
            return;
        }
        findOnBackend(query);
    }

    private boolean isDisconnected() {
        return adapter == null;
    }

    private void findOnBackend(CharSequence query) {
        // clear() runs before execute(), so it acts on what earlier calls queued, not on this
        // query's task.
        taskExecutor.clear();
        taskExecutor.execute(new GetFromControllerRunnable(query));
    }

    private class UpdateAdapter implements Runnable {

        private final List<VoucherCodesByCustomerName> result;

        public UpdateAdapter(List<VoucherCodesByCustomerName> result) {
            this.result = result;
        }

        @Override
        public void run() {
            // Checked again at run time because the fragment may have disconnected, for example in
            // onPause, after the search finished but before this runnable reached the main thread.
            if (adapter != null) {
                adapter.updatelistAndNotify(result);
            }
        }
    }

    private class GetFromControllerRunnable extends SimpleTask<List<NamedVoucherCodes>> {
        private final CharSequence query;

        public GetFromControllerRunnable(CharSequence query) {
            this.query = query;
        }

        @Override
        public List<NamedVoucherCodes> get() throws BackendException {
            // querySync blocks until the backend answers; find only hands this task to the
            // executor and returns.
            return queries.querySync(query);
        }

        @Override
        public void onResult(List<NamedVoucherCodes> result) {
            super.onResult(result);
            // Carries whether nothing matched and the query text, which the fragment uses to
            // remove progress and show the empty view; it is posted before the adapter update is
            // dispatched.
            eventBus.post(new SearchQueryResult(result.isEmpty(), query.toString()));
            dispatcher.toMain(new UpdateAdapter(duplicationFinder.sortByNames(result)));
        }
    }
}
