package com.velronor.merchant.domain.events;

//event when the stored authentication token is updated
public class AuthTokenUpdate {
}
