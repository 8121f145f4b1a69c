// Stand-in for React Native's application interface that hands out the React host.
package com.facebook.react

interface t {
  val reactHost: w_2
}
