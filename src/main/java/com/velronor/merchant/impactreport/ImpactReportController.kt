/*
 * Requests a deal's impact report from the backend and delivers the result through an event bus.
 * getReport first checks login, then runs the backend call asynchronously. A handler wraps the
 * returned report list, together with the deal, into a DealsReport and tags it with the caller id.
 * It also passes the network status on to the event bus handler it extends.
 */
package com.velronor.merchant.impactreport

import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.ImpactReportBackend
import com.velronor.merchant.backend.core.EventBusHandler
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.requests.AsyncRequest
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.models.DealReport
import com.velronor.merchant.impactreport.models.DealsReport

import de.greenrobot.event.EventBus

import javax.inject.Singleton

@Singleton
class ImpactReportController(
    private val backend: ImpactReportBackend,
    private val login: Login,
    private val networkStatus: NetworkStatusProvider) {

  fun getReport(deal: Deal, callerId: String, eventBus: EventBus) {
    // When logged out, nothing is sent and no event is posted, so the caller gets no reply at all.
    if (login.isLoggedIn()) {
      AsyncRequest(backend.getReport(deal), ImpactReportHandler(eventBus, callerId, networkStatus, deal)).execute()
    }
  }


  class ImpactReportHandler(
      eventBus: EventBus,
      callerId: String,
      networkStatus: NetworkStatusProvider,
      private val deal: Deal) :
      EventBusHandler<ArrayList<DealReport>, DealsReport>(eventBus, callerId, networkStatus) {

    override fun getBody(response: Response<*, out ArrayList<DealReport>>): DealsReport =
        DealsReport.builder()
          .reports(response.body)
          .deal(deal)
          .build()
  }
}
