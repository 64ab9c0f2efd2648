package com.velronor.merchant.domain.models
