package com.velronor.merchant.auth
