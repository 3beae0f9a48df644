// Stand-in for the host's failure of a wiki-markup macro.
package com.atlassian.renderer.v2.macro;

public class MacroException extends Exception
{
    public MacroException(String message)
    {
        super(message);
    }
}
