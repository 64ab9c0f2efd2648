package com.velronor.merchant.common
