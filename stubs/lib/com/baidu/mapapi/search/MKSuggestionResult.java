// Stand-in for the Baidu map SDK v2 MKSuggestionResult: a suggestion search result (never produced here).
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
