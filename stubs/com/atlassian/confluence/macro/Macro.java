// Stand-in for the host's XHTML macro type.
package com.atlassian.confluence.macro;

import com.atlassian.confluence.content.render.xhtml.ConversionContext;

import java.util.Map;

public interface Macro
{
    String execute(Map<String, String> parameters, String body, ConversionContext conversionContext) throws MacroExecutionException;

    BodyType getBodyType();

    OutputType getOutputType();

    /**
     * The real enum also has NONE and PLAIN_TEXT.
     */
    enum BodyType
    {
        RICH_TEXT
    }

    enum OutputType
    {
        INLINE
    }
}
