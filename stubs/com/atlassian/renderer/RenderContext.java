// Stand-in for the host's wiki-markup render context.
package com.atlassian.renderer;

public class RenderContext
{
}
