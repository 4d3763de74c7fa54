/*
 * Static endpoint table for the image API: an Apollo config with realtime websocket, HTTP GraphQL
 * and host addresses plus an API key, and REST addresses for signed URL, state fetching and
 * applying a filter.
 */
package com.elvalia.aifilterslib;

import org.jetbrains.annotations.NotNull;

public final class AlreRixEndpoints {
  /**
   * Each Url pairs the production address first with the -dev address second.
   */
  @NotNull
  public static final AlreRixConfig.Apollo apiEndpoints = new AlreRixConfig.Apollo(new AlreRixConfig.Url("wss://images-api-gw.vendor.example/graphql/realtime", "wss://images-api-gw-dev.vendor.example/graphql/realtime"), new AlreRixConfig.Url("https://images-api-gw.vendor.example/graphql", "https://images-api-gw-dev.vendor.example/graphql"), new AlreRixConfig.Url("images-api-gw.vendor.example", "images-api-gw-dev.vendor.example"), new AlreRixConfig.ApiKey());
  @NotNull
  public static final AlreRixConfig.API imageProcessEndpoints = new AlreRixConfig.API(new AlreRixConfig.Url("https://platform-api.vendor.example/image-process/signed-url", "https://platform-api-dev.vendor.example/image-process/signed-url"), new AlreRixConfig.Url("https://platform-api.vendor.example/image-process/state-fetching", "https://platform-api-dev.vendor.example/image-process/state-fetching"), new AlreRixConfig.Url("https://platform-api.vendor.example/image-process/apply-filter", "https://platform-api-dev.vendor.example/image-process/apply-filter"));
}
