package com.velronor.merchant.androidcommon;

public final class BuildConfig {
}
