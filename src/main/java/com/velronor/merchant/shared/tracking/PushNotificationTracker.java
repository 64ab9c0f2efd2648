/*
 * Reports push notifications. Shown and opened events go to UserAnalyticsTracker under a widget
 * name. Survey and deal-cap opens are also sent as PUSH-category foreground events, using the
 * Actions constant as the action and OPENED as the label.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.feedback.FeedbackType;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.StringUtils;

import javax.inject.Inject;

public class PushNotificationTracker extends BaseTracker {

	private final UserAnalyticsTracker userAnalyticsTracker;

	@Inject
	public PushNotificationTracker(Tracking tracking, UserAnalyticsTracker userAnalyticsTracker) {
		super(ANALYTICS_CAT, tracking);
		this.userAnalyticsTracker = userAnalyticsTracker;
	}

	private static final String ANALYTICS_CAT = "PUSH";

	public void trackGenericMessage(String templateId) {
		// Arguments go in as pattern, key and value, so template id 42 fills {templateid} and
		// yields the widget 42_push.
		userAnalyticsTracker.trackPushShown(formatWidgetName(WIDGET_PUSH_PATTERN, WIDGET_PUSH_KEY, templateId).toString());
	}

	public void trackSurveyPushOpened(FeedbackType feedbackType) {
		// Survey opens use the fixed ugc_push widget with the feedback type's enum name, rather
		// than a template-based name.
		userAnalyticsTracker.trackUgcPushOpened("ugc_push", feedbackType.name());
		trackForegroundEvent(Actions.FEEDBACK.toString(), "OPENED");
	}

	public void trackDealcapPushOpened() {
		userAnalyticsTracker.trackPushOpened("dealcap_push");
		trackForegroundEvent(Actions.DEAL_CAP.toString(), "OPENED");


	}

	public void trackGenericMsgPushOpened(String templateid, String acitonlink) {
		final String widget = formatWidgetName(WIDGET_PUSH_PATTERN, WIDGET_PUSH_KEY, templateid).toString();
		// Without an action link, only the widget is reported. With one, the template id and
		// action link are attached as key-value pairs, and the widget name is passed twice.
		if (StringUtils.nullOrEmpty(acitonlink)) {
		userAnalyticsTracker.trackPushOpened(widget);
	} else {
		userAnalyticsTracker.trackPushOpened(widget,
		widget,
		new KeyValue("template_id", templateid),
		new KeyValue("action_link", acitonlink));
	}

	}

	private static final String WIDGET_PUSH_KEY = "templateid";
	private static final String WIDGET_PUSH_PATTERN = "{templateid}_push";

	/**
	 * Despite the parameter names, the first argument is the pattern, the second is the
	 * placeholder key, and the third is the value substituted for it.
	 */
	public CharSequence formatWidgetName(String templateId, String widgetKey, String widgetName) {
		return SafePhrase.from(templateId).put(widgetKey, widgetName).format();
	}

	private enum Actions {
		RECEIVED,
		DEAL_CAP,
		PAYMENTS,
		FEEDBACK
	}
}
