/*
 * Fastjson serializer that parses the value's toString as a JSON object and writes that object, so
 * JSON text is embedded as nested JSON rather than as a quoted string.
 */
package com.evnorel.ui.JsonData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringToJsonSerializer implements ObjectSerializer {

    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Object o1, Type type, int i) throws IOException {
        jsonSerializer.write(JSON.parseObject(o.toString()));
    }
}
