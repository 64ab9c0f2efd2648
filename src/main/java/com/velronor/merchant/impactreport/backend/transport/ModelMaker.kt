/*
 * Converts a parsed deals report into one DealReport for each known report time, merging raw
 * entries that share an aggregation. Each raw entry goes through items, which appends click, view
 * and per-channel impressions to a list. It also files referral, share and purchase counts into
 * the map field, keyed by time. convert must pass every entry through items before addPageViews
 * runs, because addPageViews rebuilds each report so that its click totals carry the page views
 * gathered for that time. The map lives on the instance and nothing here removes entries, so
 * successive convert calls on one instance share it.
 */
package com.velronor.merchant.impactreport.backend.transport

import com.velronor.merchant.impactreport.models.Channel
import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.ClickImpressionsOfChannel
import com.velronor.merchant.impactreport.models.ClickImpressionsOfPageViews
import com.velronor.merchant.impactreport.models.DealReport
import com.velronor.merchant.impactreport.models.PageView
import com.velronor.merchant.impactreport.models.Platform
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.impactreport.models.ViewImpressionsOfChannel
import com.velronor.merchant.impactreport.models.ViewImpressionsOfPlatform
import com.velronor.merchant.impactreport.reports.VisitableQuantity

import java.util.Collections

class ModelMaker {

    /**
     * Page-view quantities grouped by report time; items writes them as a side effect, and
     * getListOfPageViews reads them after all entries are processed.
     */
    private var map = HashMap<ReportTime, MutableList<ClickImpressionsOfPageViews>>()

    /**
     * A null best_of_deal_performances yields an empty result; entries whose aggregation is
     * unrecognised are dropped, so the result holds at most one report per known time.
     */
    fun convert(report: JsonDealsReport): ArrayList<DealReport> {
        val list = ArrayList<DealReport>(ReportTime.values().size)
        report.best_of_deal_performances?.forEach {
            // The same list is passed as both deals and reports, and only reports is read or
            // changed by addIfKnownTime.
            addIfKnownTime(list, time(it), items(it), list)
        }
        // Runs last so that the map already holds page views from every entry, including entries
        // that appear after the first one for a time.
        return addPageViews(list) as ArrayList<DealReport>
    }

    /**
     * Builds new reports with the same time and rewritten items instead of changing the originals.
     */
    private fun addPageViews(list : ArrayList<DealReport>) : List<DealReport> {
        return list.map {
            DealReport.builder().aggregatedTime(it.aggregatedTime).items(modifiedListOfVisitableQuantity(it)).build()
        }
    }

    // Attaches the page views collected for the report's time to its click impressions.
    private fun modifiedListOfVisitableQuantity(report : DealReport) : List<VisitableQuantity>{
        return report.items.map {
            // Items other than ClickImpressionsCollected are returned unchanged; every click total
            // in one report receives the same page-view list for that time.
            var newClicks = it
            if(it is ClickImpressionsCollected){
                newClicks = ClickImpressionsCollected.builder().count(it.count).clicksPerPageView(getListOfPageViews(report.aggregatedTime)).clicksPerChannel(it.clicksPerChannel).build()

            }
            newClicks
        }
    }

    /**
     * Merges list into the existing report for time, or appends a new report; UNKNOWN times are
     * ignored entirely. Example: two raw entries with last_7_days produce one WEEK report whose
     * items are those of the first entry followed by those of the second.
     */
    fun addIfKnownTime(
            deals: ArrayList<DealReport>,
            time: ReportTime,
            list: List<VisitableQuantity>,
            reports: ArrayList<DealReport>) {
        if (time != ReportTime.UNKNOWN) {
            var existing = DealReport.NONE
            // Keeps the last match; because merging replaces rather than adds, reports never holds
            // two entries with the same time.
            reports.forEach {
                if (it.aggregatedTime == time) {
                    existing = it
                }
            }
            if(existing != DealReport.NONE) {
                val ml = ArrayList(existing.items)
                ml.addAll(list)
                // The merged report replaces the old one at its position, so the first-seen order
                // of times is kept.
                reports.set(reports.indexOf(existing),
                        DealReport.builder()
                                .aggregatedTime(time)
                                .items(ml)
                                .build())
            } else {
                reports.add(DealReport.builder()
                        .aggregatedTime(time)
                        .items(list)
                        .build())
            }

        }
    }

    /**
     * Emits counts in the order mobile, email (as MAIL), web, skipping platforms that are absent;
     * a present platform with count zero is still included.
     */
    fun platformViews(it: JsonImpressions): List<ViewImpressionsOfPlatform> {
        val list = ArrayList<ViewImpressionsOfPlatform>(Channel.values().size)
        if (it.platforms?.mobile != null) {
            list.add(
                    ViewImpressionsOfPlatform.builder()
                            .platform(Platform.MOBILE)
                            .count(it.platforms.mobile.count)
                            .build())
        }
        if (it.platforms?.email != null) {
            list.add(
                    ViewImpressionsOfPlatform.builder()
                            .platform(Platform.MAIL)
                            .count(it.platforms.email.count)
                            .build())
        }
        if (it.platforms?.web != null) {
            list.add(
                    ViewImpressionsOfPlatform.builder()
                            .platform(Platform.WEB)
                            .count(it.platforms.web.count)
                            .build())
        }
        return list
    }

    /**
     * Emits counts in the order groupon, facebook, google, skipping absent channels but keeping
     * zero counts.
     */
    fun channelClicks(it: JsonImpressions): List<ClickImpressionsOfChannel> {
        val list = ArrayList<ClickImpressionsOfChannel>(Channel.values().size)
        if (it.channels?.groupon != null) {
            list.add(ClickImpressionsOfChannel
                    .builder()
                    .channel(Channel.GROUPON)
                    .count(it.channels.groupon.count)
                    .build())
        }
        if (it.channels?.facebook != null) {
            list.add(ClickImpressionsOfChannel
                    .builder()
                    .channel(Channel.FACEBOOK)
                    .count(it.channels.facebook.count)
                    .build())
        }
        if (it.channels?.google != null) {
            list.add(ClickImpressionsOfChannel
                    .builder()
                    .channel(Channel.GOOGLE)
                    .count(it.channels.google.count)
                    .build())
        }
        return list
    }

    /**
     * Clicks and impressions go into the returned list, while referrals, shares and purchases go
     * only into the map under this entry's time, even when that time is UNKNOWN and therefore
     * never read.
     */
    fun items(it: JsonDealReport): List<VisitableQuantity> {
        val list = ArrayList<VisitableQuantity>()
        if (it.clicks != null) {
            addClicksPerChannel(it.clicks, list)
        }
        if (it.impressions != null) {
            addImpressionsPerPlatform(it.impressions, list)
            addImpressionsPerChannel(it.impressions, list)
        }
        if (it.merchant_website_referrals != null) {
            addImpressionsPerPageView(
                    it.merchant_website_referrals, time(it), PageView.WEBSITE_REFERRAL)
        }
        if (it.deals_shares != null) {
            addImpressionsPerPageView(
                    it.deals_shares, time(it), PageView.DEAL_SHARES)
        }
        if (it.sold != null) {
            addImpressionsPerPageView(
                    it.sold, time(it), PageView.PURCHASES)
        }
        return list
    }

    /**
     * The page-view list starts empty here and is filled later by addPageViews.
     */
    private fun addClicksPerChannel(clicks: JsonImpressions, list: MutableList<VisitableQuantity>) {
        list.add(ClickImpressionsCollected
                .builder()
                .count(clicks.count)
                .clicksPerPageView(Collections.emptyList())
                .clicksPerChannel(channelClicks(clicks))
                .build())
    }

    private fun addImpressionsPerPlatform(
            impressions: JsonImpressions,
            list: MutableList<VisitableQuantity>) {
        list.add(ViewImpressionsCollected.builder()
                .count(impressions.count)
                .perPlatform(platformViews(impressions))
                .build()
        )
    }

    private fun addImpressionsPerPageView(
            impressions: JsonImpressions,
            time : ReportTime,
            view : PageView) {

        val mapFiltered = map[time]
        // Creates the bucket on first use for a time, so the non-null assertion below always finds
        // a list.
        if(mapFiltered == null){
            map[time] = ArrayList<ClickImpressionsOfPageViews>()
        }
        map[time]!!.add(
                ClickImpressionsOfPageViews
                        .builder()
                        .count(impressions.count)
                        .pageView(view)
                        .perPlatform(platformViews(impressions))
                        .build())
    }

    /**
     * Only facebook and google are considered here, and only when their count is above zero,
     * unlike channelClicks, which keeps zeros and includes groupon.
     */
    private fun addImpressionsPerChannel(
            impressions: JsonImpressions,
            list: MutableList<VisitableQuantity>) {
        if (impressions.channels?.facebook != null) {
            if (impressions.channels.facebook.count > 0) {
                list.add(ViewImpressionsOfChannel
                        .builder()
                        .count(impressions.channels.facebook.count)
                        .channel(Channel.FACEBOOK)
                        .build())
            }
        }
        if (impressions.channels?.google != null) {
            if (impressions.channels.google.count > 0) {
                list.add(ViewImpressionsOfChannel
                        .builder()
                        .count(impressions.channels.google.count)
                        .channel(Channel.GOOGLE)
                        .build())
            }
        }
    }

    /**
     * Matches the aggregation text exactly; a null or any other value, including a differently
     * cased one, becomes UNKNOWN.
     */
    fun time(it: JsonDealReport): ReportTime {
        when (it.aggregation) {
            "last_30_days" -> {
                return ReportTime.MONTH
            }
            "last_7_days" -> {
                return ReportTime.WEEK
            }
            "yesterday" -> {
                return ReportTime.DAY
            }
            else -> {
                return ReportTime.UNKNOWN
            }
        }
    }

    /**
     * A time with no referrals, shares or purchases gets an empty list, never null.
     */
    private fun getListOfPageViews(time: ReportTime): List<ClickImpressionsOfPageViews> {
        return map.get(time) ?: emptyList()
    }
}
