/*
 * Picks the deal backend by region, the same way as the voucher provider: DealBackendUs with the
 * US API provider when the country is in the US region, DealBackendEmea with the EMEA provider
 * otherwise. Every field used comes from AbstractBackendProvider, and both constructors share one
 * argument order.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.backend.DealBackend;
import com.velronor.merchant.backend.emea.DealBackendEmea;
import com.velronor.merchant.backend.usa.DealBackendUs;

import javax.inject.Singleton;

@Singleton
public class Retrofit2DealBackendProvider extends AbstractBackendProvider<DealBackend> {
    @Override
    public DealBackend create() {
        if (countryConfiguration.getCountry().isUSRegion()) {
            return new DealBackendUs(usApiProvider, merchantConfiguration, countryConfiguration, appConfiguration, grouponPlusInfo);
        } else {
            return new DealBackendEmea(emeaApiProvider, merchantConfiguration, countryConfiguration, appConfiguration, grouponPlusInfo);
        }
    }
}
