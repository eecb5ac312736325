// Stand-in for the HTTP library's response handler type (library not served by any registry): what EasyConfig holds as the handler.
package com.hjq.http.config;

public interface IRequestHandler {
}
