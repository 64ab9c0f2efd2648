/*
 * An empty HashMap subclass mapping ParameterKey values to strings.
 */
package com.velronor.merchant.dashboard;

import java.util.HashMap;

class DashboardInteractor$1 extends HashMap<ParameterKey, String> {}
