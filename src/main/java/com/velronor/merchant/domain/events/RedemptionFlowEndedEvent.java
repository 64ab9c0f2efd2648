package com.velronor.merchant.domain.events;

//event when the whole redemption flow is ended
public class RedemptionFlowEndedEvent {
}
