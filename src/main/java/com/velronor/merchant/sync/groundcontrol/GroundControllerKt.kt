package com.velronor.merchant.sync.groundcontrol
