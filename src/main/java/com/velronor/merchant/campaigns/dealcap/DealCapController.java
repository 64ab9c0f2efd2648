/*
 * Queues deal-cap backend calls on a TaskExecutor and delivers their results through an EventBus,
 * each task tagged with a Request built from the caller's request id. The two
 * getOptionsWithCapValues overloads load a deal at minor priority, either by its id or by taking
 * the first deal that is selling out soon. increaseCap sends cap increases through the plain
 * execute call.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.backend.BackendMultiResult;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealWithCap;
import com.velronor.merchant.domain.models.DealWithStats;
import com.velronor.merchant.domain.models.DealsWithStats;
import com.velronor.merchant.domain.models.Request;
import com.velronor.merchant.shared.tasks.EventBusBackendTaskWithWrappedResults;
import com.velronor.merchant.shared.tasks.TaskExecutor;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class DealCapController {

  private final BackendFactory backendFactory;
  private final TaskExecutor queue;

  public DealCapController(BackendFactory backendFactory, TaskExecutor queue) {
    this.backendFactory = backendFactory;
    this.queue = queue;
  }

  public void getOptionsWithCapValues(final String dealId, final String requestId, final EventBus eventBus) {
    // The backend call runs inside get(); EventBusBackendTaskWithWrappedResults handles delivery
    // to the given eventBus.
    queue.executeWithMinorPriority(new EventBusBackendTaskWithWrappedResults<Deal>(new Request(requestId), eventBus) {
      @Override
      public Deal get() throws BackendException {
        return backendFactory.getDealsBackend().getDeal(dealId);
      }
    });
  }

  public void getOptionsWithCapValues(final String requestId, final EventBus eventBus) {
    queue.executeWithMinorPriority(new EventBusBackendTaskWithWrappedResults<Deal>(new Request(requestId), eventBus) {
      @Override
      public Deal get() throws BackendException {
        DealsWithStats dealWithsStats = backendFactory.getDealsBackend().getDealsSellingOutSoon();
        // When nothing is selling out soon, Deal.NO_DEAL is returned rather than null, so the
        // empty case still yields a Deal value.
        if (dealWithsStats.isEmpty()) {
          return Deal.NO_DEAL;
        } else {
          // Only the first listed deal is used. That deal is then fetched in full by its deal id,
          // which costs a second backend call.
          DealWithStats dealWithStats = dealWithsStats.get(0);
          return backendFactory.getDealsBackend().getDeal(dealWithStats.getDeal().getIds().getDealId());
        }
      }
    });
  }

  /**
   * The deals list is passed unchanged to a single backend call, which returns a
   * BackendMultiResult for the whole batch.
   */
  public void increaseCap(final String requestId, final EventBus eventBus, final List<DealWithCap> deals) {
    queue.execute(new EventBusBackendTaskWithWrappedResults<BackendMultiResult<DealWithCap>>(new Request(requestId), eventBus) {
      @Override
      public BackendMultiResult<DealWithCap> get() throws BackendException {
        return backendFactory.getDealsBackend().increaseCap(deals);
      }
    });
  }
}
