// Stand-in for the host's rendering of a macro's body.
package com.atlassian.renderer.v2;

public enum RenderMode
{
    ALL
}
