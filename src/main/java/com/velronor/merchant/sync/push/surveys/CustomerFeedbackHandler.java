/*
 * Declares a NotificationHandler type for customer feedback that has no members of its own.
 */
package com.velronor.merchant.sync.push.surveys;

import com.velronor.merchant.sync.push.NotificationHandler;

public class CustomerFeedbackHandler implements NotificationHandler {}
