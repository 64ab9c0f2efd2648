package com.velronor.merchant.startup
