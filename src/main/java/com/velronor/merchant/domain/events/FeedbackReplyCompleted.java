package com.velronor.merchant.domain.events;

//Message event object for when a feedback reply is completed
public class FeedbackReplyCompleted {
}
