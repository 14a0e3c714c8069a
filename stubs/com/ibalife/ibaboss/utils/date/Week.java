// Stand-in for the ibaboss date utilities (com.ibalife): the days of the week.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
