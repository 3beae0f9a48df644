// Stand-in for the host's context of an XHTML rendering.
package com.atlassian.confluence.content.render.xhtml;

public interface ConversionContext
{
}
