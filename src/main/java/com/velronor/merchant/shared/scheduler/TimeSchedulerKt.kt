package com.velronor.merchant.shared.scheduler
