package com.velronor.merchant.injection;

public final class BuildConfig {
}
