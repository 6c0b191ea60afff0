package app.json

/** The same JSON conversions as [JsonParser], under the name the org-chart and feed screens use. */
typealias JsonConverter = JsonParser
