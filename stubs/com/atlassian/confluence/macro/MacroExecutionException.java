// Stand-in for the host's failure of an XHTML macro.
package com.atlassian.confluence.macro;

public class MacroExecutionException extends Exception
{
}
