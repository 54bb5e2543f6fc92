// Stand-in for Unity Ads' expiry job handle (ad SDK): the handle that its clean-up step is given.
package jobs

interface ExpiryHandler
