package com.galviria.data.jsonparsable;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;

public interface JSONParsable {

    String JSONPARSABLE_CREATOR_NAME = "JSONPARSABLE_CREATOR";

    interface JsonParsableCreator<T extends JSONParsable> {
        T newInstance(Context context);
    }

    /**
     * Given the live JsonReader so it can consume the unknown value itself; reading may throw
     * IOException.
     */
    boolean onUnknownName(String name, JsonReader jsonReader, Context context) throws IOException;

    Object onFieldParsed(String name, Object value, Context context);

}
