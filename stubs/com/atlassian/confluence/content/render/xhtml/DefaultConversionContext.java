// Stand-in for the host's conversion context that wraps a wiki-markup render context.
package com.atlassian.confluence.content.render.xhtml;

import com.atlassian.renderer.RenderContext;

public class DefaultConversionContext implements ConversionContext
{
    public DefaultConversionContext(RenderContext renderContext)
    {
    }
}
