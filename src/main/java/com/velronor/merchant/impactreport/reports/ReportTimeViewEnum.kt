/*
 * Maps each report period to the string resources a report screen shows for it: a tab title, a
 * clicked label and seen-on labels for three sources. The constructor arguments hold resource ids,
 * and the same-named methods turn them into text through a Resources instance at call time. The
 * companion valueOf converts a model ReportTime into the matching constant.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import androidx.annotation.StringRes
import com.velronor.merchant.impactreport.models.ReportTime
import com.velronor.redemption.R

enum class ReportTimeViewEnum(@StringRes val tileString: Int = R.string.empty
                              ,@StringRes val clickedString: Int = R.string.empty
                              ,@StringRes val grouponString: Int = R.string.empty
                              ,@StringRes val googleString: Int = R.string.empty
                              ,@StringRes val facebookString: Int = R.string.empty) {
    DAY(R.string.impactreport_tab_day
       ,R.string.impactreport_clicked_yesterday
       ,R.string.impactreport_seen_on_groupon_yesterday
       ,R.string.impactreport_seen_on_google_yesterday
       ,R.string.impactreport_seen_on_facebook_yesterday),
    WEEK(R.string.impactreport_tab_week
        ,R.string.impactreport_clicked_week
        ,R.string.impactreport_seen_on_groupon_week
        ,R.string.impactreport_seen_on_google_week
        ,R.string.impactreport_seen_on_facebook_week),
    MONTH(R.string.impactreport_tab_month
         ,R.string.impactreport_clicked_month
         ,R.string.impactreport_seen_on_groupon_month
         ,R.string.impactreport_seen_on_google_month
         ,R.string.impactreport_seen_on_facebook_month),
    /**
     * UNKNOWN takes every default, so all five of its ids are R.string.empty and each getter
     * returns that resource.
     */
    UNKNOWN()
    ;

    fun tileString(resources: Resources): String = resources.getString(tileString)

    fun clickedString(resources: Resources): String = resources.getString(clickedString)

    fun grouponString(resources: Resources): String = resources.getString(grouponString)

    fun googleString(resources: Resources): String = resources.getString(googleString)

    fun facebookString(resources: Resources): String = resources.getString(facebookString)

    companion object {

        // Overloads the generated valueOf(String) by taking a ReportTime instead. The when has no
        // else branch, so a new ReportTime constant needs its own branch here before this
        // compiles.
        @JvmStatic
        fun valueOf(time: ReportTime): ReportTimeViewEnum {
            return when (time) {
                ReportTime.DAY -> DAY
                ReportTime.WEEK -> WEEK
                ReportTime.MONTH -> MONTH
                ReportTime.UNKNOWN -> UNKNOWN
            }
        }
    }
}
