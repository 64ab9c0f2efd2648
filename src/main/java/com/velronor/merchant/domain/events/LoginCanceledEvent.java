package com.velronor.merchant.domain.events;

//event when a user cancels the login
public class LoginCanceledEvent {}
