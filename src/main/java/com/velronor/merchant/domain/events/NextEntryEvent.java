package com.velronor.merchant.domain.events;

//message for when a user needs to input another voucher
public class NextEntryEvent {
}
