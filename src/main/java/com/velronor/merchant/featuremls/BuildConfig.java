package com.velronor.merchant.featuremls;

public final class BuildConfig {
}
