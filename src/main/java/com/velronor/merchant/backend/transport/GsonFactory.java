/*
 * Configures the Gson setup used for request and response bodies. It registers custom adapters for
 * deal status, deal sales, redemption bodies and template data models, and writes null fields.
 * RestApiFactory wraps it in a Retrofit converter, and the static getGson lets other code parse
 * with the same rules.
 */
package com.velronor.merchant.backend.transport;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velronor.merchant.backend.transport.global.JsonDealStatus;
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody;
import com.velronor.merchant.backend.transport.global.TemplateDataModelDeserializer;
import com.velronor.merchant.backend.transport.us.JsonDealSales;
import com.velronor.merchant.mlsnotifications.models.TemplateDataModel;

import retrofit.converter.GsonConverter;

public class GsonFactory {
    GsonConverter getConverter() {
        // Builds a fresh Gson instance on each call; nothing is cached.
        return new GsonConverter(getGson());
    }

    public static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        JsonDealStatus.TypeAdapter dealStatusTypeAdapter = new JsonDealStatus.TypeAdapter();
        builder.registerTypeAdapter(JsonDealStatus.class, dealStatusTypeAdapter);
        JsonDealSales.TypeAdapter jsonDealSalesAdapter = new JsonDealSales.TypeAdapter();
        builder.registerTypeAdapter(JsonDealSales.class, jsonDealSalesAdapter);
        JsonRedemptionBody.TypeAdapter redemptionBodyTypeAdapter = new JsonRedemptionBody.TypeAdapter();
        builder.registerTypeAdapter(JsonRedemptionBody.class, redemptionBodyTypeAdapter);
        builder.registerTypeAdapter(TemplateDataModel.class, new TemplateDataModelDeserializer());

        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
        return builder.serializeNulls().create();
    }
}
