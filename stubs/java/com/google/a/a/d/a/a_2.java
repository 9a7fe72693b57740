// Stand-in name for google-api-client's com.google.api.client.json.jackson2.JacksonFactory (final, so this delegates to it).
package com.google.a.a.d.a;

import com.google.a.a.d.c_2;
import com.google.api.client.json.JsonGenerator;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class a_2 extends c_2 {

    private final JacksonFactory factory = JacksonFactory.getDefaultInstance();

    @Override
    public JsonParser createJsonParser(InputStream in) throws IOException {
        return factory.createJsonParser(in);
    }

    @Override
    public JsonParser createJsonParser(InputStream in, Charset charset) throws IOException {
        return factory.createJsonParser(in, charset);
    }

    @Override
    public JsonParser createJsonParser(String value) throws IOException {
        return factory.createJsonParser(value);
    }

    @Override
    public JsonParser createJsonParser(Reader reader) throws IOException {
        return factory.createJsonParser(reader);
    }

    @Override
    public JsonGenerator createJsonGenerator(OutputStream out, Charset enc) throws IOException {
        return factory.createJsonGenerator(out, enc);
    }

    @Override
    public JsonGenerator createJsonGenerator(Writer writer) throws IOException {
        return factory.createJsonGenerator(writer);
    }
}
