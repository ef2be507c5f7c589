// Stand-in for UT analytics (com.ut.mini.IUTApplication): the app description handed to
// UTAnalytics; the stand-in asks nothing of it.
package com.ut.mini;

public interface IUTApplication {
}
