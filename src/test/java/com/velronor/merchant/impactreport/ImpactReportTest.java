/*
 * Checks one seeded deal's report in two forms: as the impact report controller delivers it over
 * an event bus, and as the list preprocessor turns it into sections. setUp edits the seed through
 * the editor given to the session and builds a fresh bus with a Posted listener on it. It then
 * asks the controller for the report and waits until the listener holds the result. Every test
 * reads the week, day or month part of that one report. The static builders rebuild expected
 * models so whole item lists can be compared with equals.
 */
package com.velronor.merchant.impactreport;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.gson.*;
import com.velronor.merchant.backend.*;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.impactreport.models.*;
import com.velronor.merchant.impactreport.reports.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;

import de.greenrobot.event.EventBus;

/**
 * The bread deal's report from the backend replacement as ModelMaker builds it and as
 * ReportListPreprocessor lays it out. The seed's yesterday report is edited to no clicks and
 * Facebook and Google views, its 30-day report to all zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpactReportTest {
    private LoggedInSession session;
    private DealsReport report;
    private ReportListPreprocessor preprocessor;

    /**
     * Holds the event the controller posts; the field is volatile so that a write made on a
     * posting thread is seen by the polling in setUp.
     */
    public static class Posted {
        volatile EventResult<?> result;
        /**
         * This bus is the greenrobot EventBus 2 package, which finds subscribers by the onEvent
         * name and parameter type, so the name must stay; a later event overwrites an earlier one.
         */
        public void onEvent(EventResult<?> result) { this.result = result; }
    }

    @Before
    public void setUp() throws Exception {
        session = new LoggedInSession(seed -> {
            // Index 0 is taken as the day report and index 2 as the 30-day report, so the seed
            // must keep its report order.
            JsonArray reports = LoggedInSession.find(LoggedInSession.merchant(seed), "deals", "d-us-bread").getAsJsonArray("reports");
            JsonObject yesterday = reports.get(0).getAsJsonObject();
            // JsonObject.add replaces the whole clicks member with a zero count, yet the day test
            // still expects page-view counts 14, 6 and 9 in the clicks model.
            yesterday.add("clicks", JsonParser.parseString("{\"count\":0}"));
            // One channel gets count 5 and the other count 0; the day test expects only the
            // counted channel in the items.
            yesterday.getAsJsonObject("impressions").add("channels",
                    JsonParser.parseString("{\"facebook\":{\"count\":5},\"google\":{\"count\":0}}"));
            JsonObject month = reports.get(2).getAsJsonObject();
            month.add("clicks", JsonParser.parseString("{\"count\":0}"));
            // With zero clicks and zero impressions the month report is the one the preprocessor
            // must treat as empty.
            month.add("impressions", JsonParser.parseString("{\"count\":0}"));
        });
        // A fresh bus on which only Posted is registered.
        EventBus bus = EventBus.builder().build();
        Posted posted = new Posted();
        bus.register(posted);
        session.get(ImpactReportController.class)
                .getReport(session.get(BackendFactory.class).getDealsBackend().getDeal("d-us-bread"), "report", bus);
        // Blocks on the supplier until it yields the posted result; the cast holds only if the
        // event's data is a DealsReport.
        report = (DealsReport) LoggedInSession.await(() -> posted.result).getData();
        preprocessor = session.get(ReportListPreprocessor.class);
    }

    @After
    public void tearDown() { session.close(); }

    private static ViewImpressionsOfPlatform platform(Platform platform, int count) {
        return ViewImpressionsOfPlatform.builder().platform(platform).count(count).build();
    }

    private static ClickImpressionsOfPageViews pageView(PageView pageView, int count) {
        return ClickImpressionsOfPageViews.builder().pageView(pageView).count(count)
                .perPlatform(Collections.<ViewImpressionsOfPlatform>emptyList()).build();
    }

    /**
     * Page views are built in the order referral, shares, purchases, with no channels; list
     * equality depends on that same order.
     */
    private static ClickImpressionsCollected clicks(int count, int referrals, int shares, int purchases) {
        return ClickImpressionsCollected.builder().count(count)
                .clicksPerPageView(Arrays.asList(pageView(PageView.WEBSITE_REFERRAL, referrals),
                        pageView(PageView.DEAL_SHARES, shares), pageView(PageView.PURCHASES, purchases)))
                .clicksPerChannel(Collections.<ClickImpressionsOfChannel>emptyList()).build();
    }

    /**
     * Platforms are built in the order mobile, mail, web; in the week case 3600 + 900 + 2700
     * equals the 7200 total.
     */
    private static ViewImpressionsCollected views(int count, int mobile, int mail, int web) {
        return ViewImpressionsCollected.builder().count(count).perPlatform(Arrays.asList(
                platform(Platform.MOBILE, mobile), platform(Platform.MAIL, mail), platform(Platform.WEB, web))).build();
    }

    @Test
    public void weekHasClicksWithTheirPageViewsThenViewsPerPlatformAndIsListedViewsFirst() {
        ClickImpressionsCollected clicks = clicks(1260, 84, 36, 54);
        ViewImpressionsCollected views = views(7200, 3600, 900, 2700);
        List<? extends VisitableQuantity> items = report.getFor(ReportTime.WEEK).getItems();
        // The report lists clicks before views; the preprocessor reverses that and puts each card
        // behind its section header.
        assertEquals(Arrays.asList(clicks, views), items);
        assertEquals(Arrays.asList(new SectionHeaderViews(), views, new SectionHeaderClicks(), clicks),
                preprocessor.preprocess(new ArrayList<>(items)));
    }

    @Test
    public void clicksWithoutCountGiveAnEmptyCardAndOnlyCountedChannelsAreListed() {
        List<? extends VisitableQuantity> items = report.getFor(ReportTime.DAY).getItems();
        ViewImpressionsOfChannel facebook = ViewImpressionsOfChannel.builder().channel(Channel.FACEBOOK).count(5).build();
        ViewImpressionsCollected views = views(1200, 600, 150, 450);
        // The zero-count channel is absent from the items, and the count-5 channel comes after the
        // views card.
        assertEquals(Arrays.asList(clicks(0, 14, 6, 9), views, facebook), items);
        // Because the clicks count is 0, the clicks section holds an EmptyState of the clicks
        // overview type in place of the clicks card. The channel card stays in the views section.
        assertEquals(Arrays.asList(new SectionHeaderViews(), views, facebook, new SectionHeaderClicks(),
                new EmptyState(ViewHolderFactory.Types.CLICKS_OVERVIEW)), preprocessor.preprocess(new ArrayList<>(items)));
    }

    @Test
    public void reportWithoutCountsIsEmpty() {
        // Copied into a List<VisitableQuantity> because isEmpty and preprocess take that type, not
        // List<? extends VisitableQuantity>.
        List<VisitableQuantity> items = new ArrayList<>(report.getFor(ReportTime.MONTH).getItems());
        assertEquals(2, items.size());
        assertTrue(preprocessor.isEmpty(items));
        // An empty report yields no items at all, not even the section headers.
        assertEquals(Collections.emptyList(), preprocessor.preprocess(items));
    }
}
