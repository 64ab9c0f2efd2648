package com.velronor.merchant.backend.offline
