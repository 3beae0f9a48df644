// Stand-in for the host's template renderer: Apache Velocity, templates from the classpath.
package com.atlassian.confluence.util.velocity;

import java.io.StringWriter;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Unlike the host's shared Velocity engine, this stub builds a new classpath-only engine on every
 * call.
 */
public class VelocityUtils
{
    public static String getRenderedTemplate(String templateName, Map<String, Object> context)
    {
        VelocityEngine engine = new VelocityEngine();
        engine.setProperty("resource.loader", "class");
        engine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
        engine.init();
        StringWriter writer = new StringWriter();
        engine.getTemplate(templateName).merge(new VelocityContext(context), writer);
        return writer.toString();
    }
}
