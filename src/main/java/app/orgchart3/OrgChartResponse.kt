package app.orgchart3

/** The org chart reply (status, the user node with its parent and children). */
typealias OrgChartResponse = OrgChart
