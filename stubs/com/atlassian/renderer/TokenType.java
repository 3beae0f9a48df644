// Stand-in for the host's placement of a macro's output.
package com.atlassian.renderer;

public enum TokenType
{
    INLINE
}
