package app.cards

/** The shop use cases name the ShopApi holder ShopRepository. */
typealias ShopRepository = ApiClient
