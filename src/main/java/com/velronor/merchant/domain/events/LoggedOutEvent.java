package com.velronor.merchant.domain.events;

//event when a user logs out
public class LoggedOutEvent {
}
