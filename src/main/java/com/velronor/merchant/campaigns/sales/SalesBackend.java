/*
 * Fetches daily deal sales for the last seven or thirty days and pads them so each day in the
 * range has an entry. Each public call reads the current time and asks the deals backend for sales
 * from the start day to today. It then drops one leading surplus entry and inserts zero-sale
 * entries for skipped days up to yesterday.
 */
package com.velronor.merchant.campaigns.sales;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.DealSale;
import com.velronor.merchant.domain.models.DealSales;
import com.velronor.merchant.shared.i8n.CalendarUtil;
import com.velronor.merchant.shared.utils.TimeProvider;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SalesBackend {
    private final BackendFactory backend;
    private final TimeProvider timeProvider;

    @Inject
    public SalesBackend(BackendFactory backend, TimeProvider timeProvider) {
        this.backend = backend;
        this.timeProvider = timeProvider;
    }

    public DealSales getLastWeekFromToday() throws BackendException {
        Date today = timeProvider.getCurrentTime();
        Date weekInPast = CalendarUtil.getDateInThePast(today, 7);

        return getDealSalesForTimePeriod(weekInPast, today, 7);
    }

    public DealSales getLastThirtyDays() throws BackendException {
        Date today = timeProvider.getCurrentTime();
        Date monthInPast = CalendarUtil.getDateInThePast(today, 30);

        return getDealSalesForTimePeriod(monthInPast, today, 30);
    }

    DealSales addIfMissingDays(DealSales dealSales, Date startTime, Date endTime) {
        if (areAllDaysFilledWithDealResults(dealSales, startTime, endTime)) {
            return dealSales;
        }

        return fillMissingDays(dealSales, startTime, endTime);
    }

    /**
     * The fetch runs up to today, but padding ends yesterday. If the backend returns more entries
     * than days in the period, a first entry that isn't on the start day is dropped. For example,
     * eight entries for a seven-day period lose their first one.
     */
    private DealSales getDealSalesForTimePeriod(Date monthInPast, Date today, int numDaysForTimePeriod) throws BackendException {
        DealSales dealSales = backend.getDealsBackend().getSales(monthInPast, today);

        if (dealSales.size() > numDaysForTimePeriod) {
            List<DealSale> dealSaleList = dealSales.asList();
            if (!CalendarUtil.isSameDay(monthInPast, dealSaleList.get(0).getDate())) {
                dealSaleList.remove(0);
            }
            dealSales = new DealSales(dealSaleList);
        }

        // the last day to fill is the day before the end date
        return addIfMissingDays(dealSales, monthInPast, CalendarUtil.getDateInThePast(today, 1));
    }

    private DealSales fillMissingDays(DealSales dealSales, Date daysInPast, Date today) {
        List<DealSale> dealSaleList = dealSales.asList();
        return fillMissingDays(dealSaleList, daysInPast, today);
    }

    /**
     * Expects entries in ascending date order starting at the start day. It moves one day per
     * index and inserts a zero sale wherever the entry at that index is missing or falls on
     * another day. For example, start Monday, end Wednesday and list [Tuesday] becomes [Monday 0,
     * Tuesday, Wednesday 0].
     */
    private DealSales fillMissingDays(List<DealSale> dealSales, Date daysInPast, Date today) {
        int index = 0;
        while (areDaysLeftToIterate(daysInPast, today)) {
            if (currentDayDoesNotHaveSalesResults(index, dealSales, daysInPast)) {
                dealSales.add(index, new DealSale(daysInPast, 0));
            }

            daysInPast = CalendarUtil.getTomorrow(daysInPast);
            index++;
        }

        return new DealSales(dealSales);
    }

    private boolean currentDayDoesNotHaveSalesResults(int index, List<DealSale> dealSales, Date dayInPast) {
        return index >= dealSales.size() || !CalendarUtil.isSameDay(dealSales.get(index).getDate(), dayInPast);
    }

    /**
     * The loop ends only when the current day equals the day after the end, so the start must not
     * lie after that day.
     */
    private boolean areDaysLeftToIterate(Date daysInPast, Date today) {
        return !CalendarUtil.isSameDay(daysInPast, CalendarUtil.getTomorrow(today));
    }

    /**
     * Decides by count alone: a result whose size equals getDayDifference plus one is returned as
     * is, without checking its dates.
     */
    private boolean areAllDaysFilledWithDealResults(DealSales dealSales, Date startTime, Date endTime) {
        int numDaysFromResult = dealSales.size();
        int numDayRange = CalendarUtil.getDayDifference(startTime, endTime) + 1;
        
        return numDaysFromResult == numDayRange;
    }
}
