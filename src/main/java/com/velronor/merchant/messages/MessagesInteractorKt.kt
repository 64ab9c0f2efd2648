package com.velronor.merchant.messages
