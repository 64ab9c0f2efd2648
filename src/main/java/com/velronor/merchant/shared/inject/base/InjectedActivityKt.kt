package com.velronor.merchant.shared.inject.base
