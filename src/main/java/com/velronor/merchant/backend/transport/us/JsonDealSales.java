/*
 * Holds the purchased-voucher sale entries and converts them into a DealSales model. Its
 * TypeAdapter reads the purchasedVouchers array from a JSON object and deserialises each element
 * with GsonFactory's Gson rather than the passed context. When the array is missing, the adapter
 * returns an empty holder. asModel parses every entry's date and returns DealSales.NONE for an
 * empty list.
 */
package com.velronor.merchant.backend.transport.us;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.GsonFactory;
import com.velronor.merchant.domain.models.DealSale;
import com.velronor.merchant.domain.models.DealSales;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonDealSales {
    private final List<JsonDealSale> purchasedVouchers = new ArrayList<>();

        public JsonDealSales(final JsonDealSale... items) {
            purchasedVouchers.addAll(Arrays.asList(items));
        }

        /**
         * The items are copied into this object's own list, so later changes to the caller's list
         * do not reach it.
         */
        public JsonDealSales(final List<JsonDealSale> items) {
            purchasedVouchers.addAll(items);
        }

    public DealSales asModel(DateParserAndFormatter dateParser) {
        if (purchasedVouchers == null || purchasedVouchers.isEmpty()) {
            return DealSales.NONE;
        }

        final List<DealSale> itemList = new ArrayList<>(purchasedVouchers.size());
        for (JsonDealSale item : purchasedVouchers) {
            itemList.add(item.asModel(dateParser));
        }
        return new DealSales(itemList);
    }

    /**
     * Elements are read in array order, so the sale entries keep the order they had in the
     * response.
     */
    private static List<JsonDealSale> readFromArray(Gson gson, JsonArray array) {
        List<JsonDealSale> list = new ArrayList<>(array.size());
        for (int index = 0; index < array.size(); index++) {
            final JsonDealSale saleReport = gson.fromJson(array.get(index), JsonDealSale.class);
            list.add(saleReport);
        }
        return list;
    }

    public static class TypeAdapter implements JsonDeserializer<JsonDealSales> {
        @Override
        public JsonDealSales deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // extract the list of sales
            final JsonElement sales = json.getAsJsonObject().get("purchasedVouchers");
            // A missing key, a JSON null or a non-array value all fall through to an empty
            // instance, which asModel reports as DealSales.NONE.
            if (sales != null && sales.isJsonArray()) {
                return new JsonDealSales(readFromArray(GsonFactory.getGson(), sales.getAsJsonArray()));
            }
            return new JsonDealSales();
        }
    }
}
