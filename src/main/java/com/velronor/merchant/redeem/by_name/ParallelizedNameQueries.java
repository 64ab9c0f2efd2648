/*
 * Answers a typed name query by splitting it at spaces, looking up each word on the backend in
 * parallel, and keeping the cached entries whose customer name contains every word. Per-word
 * results live in a shared EvictingFifoMap filled by BackendRunnable jobs, so a word that is
 * already cached is not sent again. querySync tracks the query, runs the jobs, waits, merges, and
 * passes the merged list to the controller's onQueryResult before returning it.
 */
package com.velronor.merchant.redeem.by_name;

import android.content.res.Resources;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ParallelizedNameQueries {

    private final RedeemByNameController controller;
    private final EvictingFifoMap<CharSequence, List<NamedVoucherCodes>> queue;
    private final RbNTracker tracker;
    private final int threshold;

    ParallelizedNameQueries(RedeemByNameController controller, RbNTracker tracker, Resources resources) {
        // Keeps the results of the last ten looked-up words and reads the minimum word length from
        // resources.
        this(controller, tracker, new EvictingFifoMap<CharSequence, List<NamedVoucherCodes>>(10), resources.getInteger(R.integer.rbn_threshold));
    }

    ParallelizedNameQueries(RedeemByNameController controller, RbNTracker tracker,
                            EvictingFifoMap<CharSequence, List<NamedVoucherCodes>> queue, int rbnThreshold) {
        this.controller = controller;
        this.queue = queue;
        this.tracker = tracker;
        this.threshold = rbnThreshold;
    }

    public List<NamedVoucherCodes> querySync(CharSequence query) {
        // A fresh pool on each call, because waiting shuts the pool down and a shut-down pool
        // accepts no new jobs.
        ExecutorService workerpool = Executors.newCachedThreadPool();
        return querySync(query, workerpool);
    }

    List<NamedVoucherCodes> querySync(CharSequence query, ExecutorService workerpool) {
        tracker.onRbNQuery(query);
        // Example: "Ann Lee" gives ["Ann", "Lee"]. A double space produces an empty word, which
        // starts no job under a positive threshold and matches every name in the filter.
        String[] names = query.toString().split(" ");
        executeJobs(workerpool, names);
        List<NamedVoucherCodes> result = waitAndReturn(workerpool, names);
        controller.onQueryResult(query, result);
        return result;
    }

    private List<NamedVoucherCodes> waitAndReturn(ExecutorService workerpool, String[] names) {
        try {
            // Jobs still running when the two seconds run out can still write to the map; the
            // merge uses whatever is cached at that moment.
            wait(workerpool);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return mergeResults(names);
    }

    private void wait(ExecutorService workerpool) throws InterruptedException {
        workerpool.shutdown();
        workerpool.awaitTermination(2, TimeUnit.SECONDS);
    }

    private List<NamedVoucherCodes> mergeResults(String[] names) {
        List<NamedVoucherCodes> merged = new ArrayList<>(40);
        // Walks the whole cache, not only this query's words, so entries from earlier words count
        // as well; the name filter drops those that do not match every word.
        for (List<NamedVoucherCodes> result : queue) {
            filter(names, merged, result);
        }
        return merged;
    }

    private void filter(String[] names, List<NamedVoucherCodes> merged, List<NamedVoucherCodes> toFilter) {
        for (NamedVoucherCodes voucherlist : toFilter) {
            filter(names, merged, voucherlist);
        }
    }

    private void filter(String[] names, List<NamedVoucherCodes> merged, NamedVoucherCodes voucherlist) {
        // Matching is a case-insensitive substring test in the default locale, applied word by
        // word. For example, "ann" and "lee" both match the name "Ann Leeds".
        String name = voucherlist.getCustomer().getName().toLowerCase(Locale.getDefault());
        for (String search : names) {
            if (!name.contains(search.toLowerCase(Locale.getDefault()))) {
                return;
            }
        }
        // The same codes can come from several cached words; contains relies on
        // NamedVoucherCodes.equals to keep only one copy.
        if (!merged.contains(voucherlist)) {
            merged.add(voucherlist);
        }
    }

    private void executeJobs(ExecutorService workerpool, String[] names) {
        for (String name : names) {
            if (!queue.has(name)) {
                workerpool.execute(new BackendRunnable(controller, queue, name, threshold));
            }
        }
    }
}
